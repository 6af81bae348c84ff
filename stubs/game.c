/* Stand-in for the game's native library "game": each native method of Wgzj and GetCoinActivity
 * logs its name and arguments through android.util.Log under the tag "game". */
#include <jni.h>
#include <stdio.h>

static void logCall(JNIEnv *env, const char *text) {
	jclass log = (*env)->FindClass(env, "android/util/Log");
	jmethodID i = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
	(*env)->CallStaticIntMethod(env, log, i, (*env)->NewStringUTF(env, "game"), (*env)->NewStringUTF(env, text));
}

#define WGZJ(name) JNIEXPORT void JNICALL Java_cn_solrelin_google_dgzj_Wgzj_##name
#define COIN(name) JNIEXPORT void JNICALL Java_cn_solrelin_google_dgzj_GetCoinActivity_##name

WGZJ(enableShowPopAD)(JNIEnv *env, jobject self) { logCall(env, "enableShowPopAD()"); }
WGZJ(payBackDaoju)(JNIEnv *env, jobject self) { logCall(env, "payBackDaoju()"); }
WGZJ(payBackFuhuoYes)(JNIEnv *env, jobject self) { logCall(env, "payBackFuhuoYes()"); }
WGZJ(payBackLevelTwoYes)(JNIEnv *env, jobject self) { logCall(env, "payBackLevelTwoYes()"); }
WGZJ(payBackFuhuoNo)(JNIEnv *env, jobject self) { logCall(env, "payBackFuhuoNo()"); }

static void logInts(JNIEnv *env, const char *format, jint a, jint b) {
	char text[64];
	snprintf(text, sizeof text, format, a, b);
	logCall(env, text);
}

WGZJ(quitGame)(JNIEnv *env, jobject self, jint a, jint b) { logInts(env, "quitGame(%d,%d)", a, b); }
WGZJ(payBack)(JNIEnv *env, jobject self, jint index) { logInts(env, "payBack(%d)", index, 0); }
WGZJ(payBackGift)(JNIEnv *env, jobject self, jint index) { logInts(env, "payBackGift(%d)", index, 0); }
COIN(addCoin)(JNIEnv *env, jobject self, jint coin) { logInts(env, "addCoin(%d)", coin, 0); }
COIN(addCoinShop)(JNIEnv *env, jobject self, jint type, jint count) { logInts(env, "addCoinShop(%d,%d)", type, count); }
