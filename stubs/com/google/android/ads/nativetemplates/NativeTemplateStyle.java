// Stand-in for the native-ad templates' style settings: the default style.
package com.google.android.ads.nativetemplates;

public class NativeTemplateStyle {
}
