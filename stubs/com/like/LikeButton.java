// Stand-in for the LikeButton library (com.like, not served here): an image view that shows the
// drawable of its state; a tap flips the state and tells the listener.
package com.like;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class LikeButton extends ImageView {

    private int likeDrawableRes;
    private int unlikeDrawableRes;
    private boolean liked;
    private OnLikeListener onLikeListener;

    public LikeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public void setLikeDrawableRes(int resId) {
        likeDrawableRes = resId;
        setLiked(liked);
    }

    public void setUnlikeDrawableRes(int resId) {
        unlikeDrawableRes = resId;
        setLiked(liked);
    }

    public void setLiked(boolean status) {
        liked = status;
        setImageResource(liked ? likeDrawableRes : unlikeDrawableRes);
    }

    public void setOnLikeListener(OnLikeListener listener) {
        onLikeListener = listener;
    }

    @Override
    public boolean performClick() {
        setLiked(!liked);
        if (onLikeListener != null) {
            if (liked) {
                onLikeListener.liked(this);
            } else {
                onLikeListener.unLiked(this);
            }
        }
        return super.performClick();
    }
}
