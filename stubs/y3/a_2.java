// Stand-in for the native-ad templates' style settings (NativeTemplateStyle): the default style.
package y3;

public class a_2 {
}
