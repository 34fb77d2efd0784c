/* Stand-in for the app's native library libdinovpn: the natives of
 * com.ixnoza.dinovpn.Helpers.NativeHelper. Its values come from Java system properties (the
 * settings below), whose defaults name the local Realm stand-in on this machine, and the topic
 * flags' settings, which have none. */
#include <jni.h>
#include <stdio.h>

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

/* Puts the topic flags n_dc, n_ds and n_ud in the event parameters as ints, each from the setting
 * "dinovpn.native.<flag>" when it is given; nothing when not. */
JNIEXPORT void JNICALL
Java_com_ixnoza_dinovpn_Helpers_NativeHelper_h(JNIEnv *env, jclass clazz, jobject context, jobject bundle) {
    static const char *flags[] = {"n_dc", "n_ds", "n_ud"};
    jclass integer = (*env)->FindClass(env, "java/lang/Integer");
    if (integer == NULL) return;
    jmethodID parseInt = (*env)->GetStaticMethodID(env, integer, "parseInt", "(Ljava/lang/String;)I");
    jmethodID putInt = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, bundle), "putInt",
            "(Ljava/lang/String;I)V");
    if (parseInt == NULL || putInt == NULL) return;
    for (int i = 0; i < 3; i++) {
        char key[32];
        snprintf(key, sizeof key, "dinovpn.native.%s", flags[i]);
        jstring value = setting(env, key, "");
        if (value == NULL) return;
        if ((*env)->GetStringUTFLength(env, value) == 0) continue;
        jint flag = (*env)->CallStaticIntMethod(env, integer, parseInt, value);
        if ((*env)->ExceptionCheck(env)) return;
        jstring name = (*env)->NewStringUTF(env, flags[i]);
        if (name == NULL) return;
        (*env)->CallVoidMethod(env, bundle, putInt, name, flag);
    }
}

/* Start-up of the native side; nothing to set up. */
JNIEXPORT void JNICALL
Java_com_ixnoza_dinovpn_Helpers_NativeHelper_i(JNIEnv *env, jclass clazz) {
}
