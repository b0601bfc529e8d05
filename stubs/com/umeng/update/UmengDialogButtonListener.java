// Stand-in for Umeng update's com.umeng.update.UmengDialogButtonListener.
package com.umeng.update;

public interface UmengDialogButtonListener {
    void onClick(int button);
}
