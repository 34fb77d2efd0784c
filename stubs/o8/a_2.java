// Stand-in for Crashlytics' BreadcrumbHandler (a receiver of breadcrumbs).
package o8;

public interface a_2 {
}
