package za;

/**
 * Entry points of the app-wide services that are not injected (the ad managers).
 */
public interface SingletonInjector extends di.AdEntryPoint, di.AnalyticsProvider {
}
