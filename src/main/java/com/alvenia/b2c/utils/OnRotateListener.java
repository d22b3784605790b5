/*
 * Receives rotation amounts about the x, y and z axes.
 */
package com.alvenia.b2c.utils;

interface OnRotateListener {
        void onRotate(float xRotate, float yRotate, float zRotate);
}
