// Stand-in for the razerdp BasePopup library's popup base class (razerdp.basepopup.BasePopupWindow);
// written from this app's callers. Backed by a Dialog.
package razerdp.basepopup;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

/**
 * 弹窗基类：构造时由 onCreateContentView 建好内容，居中显示在半透明背景上，点背景关闭
 */
public abstract class BasePopupWindow {
    private final Context mContext;
    private final Dialog mDialog;
    private final FrameLayout mRootLayout;
    private final View mContentView;

    public BasePopupWindow(Context context) {
        this.mContext = context;
        mRootLayout = new FrameLayout(context);
        mRootLayout.setBackgroundColor(0x80000000);
        // Tapping the dim backdrop always dismisses here. The library lets callers switch
        // outside-tap dismissal off and set show and dismiss animations, but this stub offers
        // neither.
        mRootLayout.setOnClickListener(v -> dismiss());

        mContentView = onCreateContentView();
        ViewGroup.LayoutParams params = mContentView.getLayoutParams();
        FrameLayout.LayoutParams frameParams = params instanceof FrameLayout.LayoutParams
                ? (FrameLayout.LayoutParams) params
                : new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (frameParams.gravity == -1) {
            frameParams.gravity = Gravity.CENTER;
        }
        // 点内容区域不关闭
        mContentView.setClickable(true);
        mRootLayout.addView(mContentView, frameParams);

        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(mRootLayout);
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setDimAmount(0f);
        }
    }

    /** 返回弹窗内容视图，一般 return createPopupById(布局id) */
    public abstract View onCreateContentView();

    /** 按布局 id 生成内容视图 */
    protected View createPopupById(int layoutId) {
        return LayoutInflater.from(mContext).inflate(layoutId, mRootLayout, false);
    }

    public View findViewById(int id) {
        return mContentView.findViewById(id);
    }

    public void showPopupWindow() {
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    public void dismiss() {
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
