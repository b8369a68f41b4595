package com.star.v10.base

import com.lanvaro.v12.ui.adapter.ViewBindingHolder

/**
 * The holder of BindingAdapter is the V12 one: it keeps the binding, whose root is the itemView.
 */
typealias BindingHolder<VB> = ViewBindingHolder<VB>
