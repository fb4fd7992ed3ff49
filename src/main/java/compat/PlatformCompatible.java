/*
 * Member-less annotation that is itself marked with Compatible, so it carries Compatible's default
 * flag values.
 */
package compat;

@Compatible
public @interface PlatformCompatible {
}
