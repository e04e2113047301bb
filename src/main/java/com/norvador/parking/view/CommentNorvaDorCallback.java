/*
 * Single callback carrying a park id, an integer score and text content.
 */
package com.norvador.parking.view;

public interface CommentNorvaDorCallback {
    void comment(int parkid,int score,String content);
}
