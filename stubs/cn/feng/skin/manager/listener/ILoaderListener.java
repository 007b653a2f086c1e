// Stand-in for the skin manager's ILoaderListener: told when a skin load starts, succeeds or fails.
package cn.feng.skin.manager.listener;

public interface ILoaderListener {
    void onStart();

    void onSuccess();

    void onFailed();
}
