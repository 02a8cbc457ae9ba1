/* Stand-in for the device library libiccjni.so, not the device's own: the natives of
 * com.pax.icc.PaxNative as plain POSIX calls, so a file stands in for /dev/i2c-N. */
#include <jni.h>
#include <fcntl.h>
#include <unistd.h>

#define ICC(type, name) JNIEXPORT type JNICALL Java_com_pax_icc_PaxNative_##name

ICC(jint, iccTest)(JNIEnv *env, jclass cls) { return 0; }

ICC(jint, iccOpen)(JNIEnv *env, jobject obj, jstring path) {
	const char *p = (*env)->GetStringUTFChars(env, path, NULL);
	int fd = open(p, O_RDWR);
	(*env)->ReleaseStringUTFChars(env, path, p);
	return fd;
}

ICC(jint, iccInit)(JNIEnv *env, jobject obj, jint fd) { return fcntl(fd, F_GETFD) < 0 ? -1 : 0; }

ICC(void, iccClose)(JNIEnv *env, jobject obj, jint fd) { close(fd); }

ICC(jint, iccWrite)(JNIEnv *env, jobject obj, jint fd, jbyteArray data, jint len) {
	jbyte *b = (*env)->GetByteArrayElements(env, data, NULL);
	int n = write(fd, b, len);
	(*env)->ReleaseByteArrayElements(env, data, b, JNI_ABORT);
	return n;
}

ICC(jint, iccRead)(JNIEnv *env, jobject obj, jint fd, jbyteArray buff, jint len) {
	jbyte *b = (*env)->GetByteArrayElements(env, buff, NULL);
	int n = read(fd, b, len);
	(*env)->ReleaseByteArrayElements(env, buff, b, 0);
	return n;
}
