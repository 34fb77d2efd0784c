/*
 * Its only constructor is private, so null is the only value available outside.
 */
package app.di;

/**
 * Builder type that ApplicationComponent and its child components take; none of them reads it,
 * so callers pass null.
 */
public final class ApplicationComponent$Builder {
    private ApplicationComponent$Builder() {}
}
