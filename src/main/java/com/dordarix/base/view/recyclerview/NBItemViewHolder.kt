/*
 * Builds an NBViewHolder from a data binding's root view, without keeping the binding.
 */
package com.dordarix.base.view.recyclerview

import androidx.databinding.ViewDataBinding

class NBItemViewHolder(binding: ViewDataBinding) : NBViewHolder(binding.root)
