/*
 * Package-private holder for a file name, a first picture path and a count, each exposed through a
 * plain getter and setter with no checks or defaults beyond null and zero.
 */
package com.alvatix.shouhushen.ui.personal.viewmodel;

class ImageBean {
    private String fileName;
    private String firstPicPath;
    private int count;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFirstPicPath() {
        return firstPicPath;
    }

    public void setFirstPicPath(String firstPicPath) {
        this.firstPicPath = firstPicPath;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
