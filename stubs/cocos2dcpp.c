/* Stand-in for the game's native library cocos2dcpp: each native logs its own name through
 * android.util.Log (tag "cocos2dcpp"). */
#include <jni.h>

static void logName(JNIEnv *env, const char *name) {
	jclass log = (*env)->FindClass(env, "android/util/Log");
	jmethodID i = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
	(*env)->CallStaticIntMethod(env, log, i, (*env)->NewStringUTF(env, "cocos2dcpp"),
			(*env)->NewStringUTF(env, name));
}

JNIEXPORT void JNICALL Java_com_obrator_candypet_XiaoXiaoLe_getSystemTime(JNIEnv *env, jclass c) {
	logName(env, "getSystemTime");
}

JNIEXPORT void JNICALL Java_com_obrator_candypet_XiaoXiaoLe_payFail(JNIEnv *env, jclass c) {
	logName(env, "payFail");
}

JNIEXPORT void JNICALL Java_com_obrator_candypet_XiaoXiaoLe_paySeccess(JNIEnv *env, jclass c) {
	logName(env, "paySeccess");
}
