/*
 * Runnable that waits one second and then queues the path of the picture at PictureList's current
 * index into pendingPaths, adding its neighbours when storage is mounted. It then sends message 1
 * to PictureList's handler. It reads and writes PictureList's fields directly and sends nothing if
 * the current index changed during the pause.
 */
package com.branenex.basicmanageandcontrol.common.util;

import android.os.Message;

/**
 * 加载图片任务
 */
class PictureLoadTask implements Runnable {

    final PictureList pictureList;

    PictureLoadTask(PictureList pictureList) {
        this.pictureList = pictureList;
    }

    @Override
    public void run() {

        try {
            // The index is taken before the sleep and compared after it, so a task started for a
            // position that is no longer current sends nothing.
            int index = pictureList.currentIndex;
            Thread.sleep(1000L);
            // Without mounted storage the queue is emptied and only the current picture is added.
            if (!pictureList.isExternalStorageMounted()) {
                pictureList.pendingPaths.clear();
                if (index == pictureList.currentIndex) {
                    pictureList.pendingPaths.add(pictureList.pictures.get(pictureList.currentIndex));
                    Message msg = new Message();
                    msg.what = 1;
                    pictureList.mHandler.sendMessage(msg);
                }
            } else {
                if (index == pictureList.currentIndex) {// 判断是否为当前位置
                    pictureList.pendingPaths.add(pictureList.pictures.get(pictureList.currentIndex));
                    // Neighbours are added only when in range and not null; e.g. at index 0 of
                    // three pictures, paths 0 and 1 are queued.
                    if (pictureList.currentIndex != 0 && pictureList.pictures.get(pictureList.currentIndex - 1) != null) {// 加入前一张
                        pictureList.pendingPaths.add(pictureList.pictures.get(pictureList.currentIndex - 1));
                    }
                    if (pictureList.currentIndex != (pictureList.pictures.size() - 1)
                            && pictureList.pictures.get(pictureList.currentIndex + 1) != null) {// 加入后一张
                        pictureList.pendingPaths.add(pictureList.pictures.get(pictureList.currentIndex + 1));
                    }


                    Message msg = new Message();
                    msg.what = 1;

                    pictureList.mHandler.sendMessage(msg);
                }
            }

        } catch (Exception e) {
            // An interrupted sleep or any other failure here is only printed, and no message is
            // sent.
            e.printStackTrace();
        }
    }
}
