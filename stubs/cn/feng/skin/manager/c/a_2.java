// Stand-in for the skin manager's ILoaderListener: told when a skin load starts, succeeds or fails (eK).
package cn.feng.skin.manager.c;

public interface a_2 {
    void onStart();

    void onSuccess();

    void eK();
}
