// Stand-in for the platform SDK's answer to its exit dialog.
package cn.play.dserv;

public interface ExitCallBack {

	void exit();

	void cancel();
}
