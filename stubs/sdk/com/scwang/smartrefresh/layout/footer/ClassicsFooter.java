// Stand-in for the SmartRefreshLayout UI library, old package (no registry serves it): a container that asks for more when pulled up at the end. Called members only.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class ClassicsFooter extends TextView {
    public ClassicsFooter(Context context) {
        super(context);
        // The text never changes, unlike the library's state-driven footer.
        setText("正在加载...");
        setGravity(Gravity.CENTER);
        setPadding(0, 30, 0, 30);
    }
}
