// Stand-in for the EaseMob chat SDK 2.x (com.easemob.EMEventListener): receives chat events.
package com.easemob;

public interface EMEventListener {
    void onEvent(EMNotifierEvent event);
}
