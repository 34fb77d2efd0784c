/* Stand-in for the app's native library libdinovpn: the natives of
 * com.ixnoza.dinovpn.Helpers.NativeHelper. Its values come from Java system properties (the
 * settings below), whose defaults name the local Realm stand-in on this machine. */
#include <jni.h>

#define APP_ID_SETTING "dinovpn.realm.appId"
#define APP_ID_DEFAULT "dinovpn-local"
#define API_KEY_SETTING "dinovpn.realm.apiKey"
#define API_KEY_DEFAULT "dinovpn-local-key"

/* System.getProperty(key, def), or NULL with a Java exception pending. */
static jstring setting(JNIEnv *env, const char *key, const char *def) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    if (system == NULL) return NULL;
    jmethodID getProperty = (*env)->GetStaticMethodID(env, system, "getProperty",
            "(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;");
    if (getProperty == NULL) return NULL;
    jstring jkey = (*env)->NewStringUTF(env, key);
    jstring jdef = (*env)->NewStringUTF(env, def);
    if (jkey == NULL || jdef == NULL) return NULL;
    return (jstring) (*env)->CallStaticObjectMethod(env, system, getProperty, jkey, jdef);
}

/* new cls(args...) for a constructor of the given signature. */
static jobject construct(JNIEnv *env, const char *cls, const char *sig, jobject arg) {
    jclass c = (*env)->FindClass(env, cls);
    if (c == NULL) return NULL;
    jmethodID init = (*env)->GetMethodID(env, c, "<init>", sig);
    if (init == NULL) return NULL;
    return (*env)->NewObject(env, c, init, arg);
}

/* The app id. */
JNIEXPORT jstring JNICALL
Java_com_ixnoza_dinovpn_Helpers_NativeHelper_j(JNIEnv *env, jclass clazz, jobject context) {
    return setting(env, APP_ID_SETTING, APP_ID_DEFAULT);
}

/* The API key. */
JNIEXPORT jstring JNICALL
Java_com_ixnoza_dinovpn_Helpers_NativeHelper_g(JNIEnv *env, jclass clazz, jobject context) {
    return setting(env, API_KEY_SETTING, API_KEY_DEFAULT);
}

/* A config value as it is: handed back unchanged. */
JNIEXPORT jstring JNICALL
Java_com_ixnoza_dinovpn_Helpers_NativeHelper_e(JNIEnv *env, jclass clazz, jobject context, jstring value) {
    return value;
}

/* new App(appId). */
JNIEXPORT jobject JNICALL
Java_com_ixnoza_dinovpn_Helpers_NativeHelper_a(JNIEnv *env, jclass clazz, jobject context) {
    jstring appId = Java_com_ixnoza_dinovpn_Helpers_NativeHelper_j(env, clazz, context);
    if (appId == NULL) return NULL;
    return construct(env, "io/realm/mongodb/App", "(Ljava/lang/String;)V", appId);
}

/* Credentials.apiKey(key). */
JNIEXPORT jobject JNICALL
Java_com_ixnoza_dinovpn_Helpers_NativeHelper_b(JNIEnv *env, jclass clazz, jobject context) {
    jstring key = Java_com_ixnoza_dinovpn_Helpers_NativeHelper_g(env, clazz, context);
    if (key == NULL) return NULL;
    jclass credentials = (*env)->FindClass(env, "io/realm/mongodb/Credentials");
    if (credentials == NULL) return NULL;
    jmethodID apiKey = (*env)->GetStaticMethodID(env, credentials, "apiKey",
            "(Ljava/lang/String;)Lio/realm/mongodb/Credentials;");
    if (apiKey == NULL) return NULL;
    return (*env)->CallStaticObjectMethod(env, credentials, apiKey, key);
}

/* new MongoCollection(user): the user's collection. */
JNIEXPORT jobject JNICALL
Java_com_ixnoza_dinovpn_Helpers_NativeHelper_c(JNIEnv *env, jclass clazz, jobject context, jobject user) {
    return construct(env, "io/realm/mongodb/mongo/MongoCollection", "(Lio/realm/mongodb/User;)V", user);
}

/* Hands the event parameters over; the bundle is left as it is. */
JNIEXPORT void JNICALL
Java_com_ixnoza_dinovpn_Helpers_NativeHelper_h(JNIEnv *env, jclass clazz, jobject context, jobject bundle) {
}

/* Start-up of the native side; nothing to set up. */
JNIEXPORT void JNICALL
Java_com_ixnoza_dinovpn_Helpers_NativeHelper_i(JNIEnv *env, jclass clazz) {
}
