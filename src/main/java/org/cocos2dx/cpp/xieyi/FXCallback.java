package org.cocos2dx.cpp.xieyi;

/** Gets FXAlertDialog's choice: true for the OK button. */
public interface FXCallback {
    void onResult(boolean result);
}
