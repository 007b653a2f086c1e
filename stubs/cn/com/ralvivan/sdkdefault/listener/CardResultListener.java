// Stand-in for the reader SDK's callback for the photo server's reply.
package cn.com.ralvivan.sdkdefault.listener;

public interface CardResultListener {
	void onResult(byte[] result);
}
