/*
 * A text view that always draws with the icon font from the app's assets, so characters in its
 * text show as that font's glyphs.
 */
package com.star.v10.ui.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class IconFontTextView : AppCompatTextView {

    constructor(context: Context) : super(context) {
        // Each constructor loads the font again for every instance, and construction throws if the
        // asset is missing.
        typeface = Typeface.createFromAsset(context.assets, "iconfont.ttf")
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        typeface = Typeface.createFromAsset(context.assets, "iconfont.ttf")
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        typeface = Typeface.createFromAsset(context.assets, "iconfont.ttf")
    }
}
