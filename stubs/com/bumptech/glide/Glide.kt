// Stand-in for Glide: loads the image at a path or URI into an ImageView.
package com.bumptech.glide

import android.app.Fragment
import android.net.Uri
import android.widget.ImageView

class Glide(private val uri: String? = null) {

    fun load(string: String?) = Glide(string)

    /**
     * Sets the image at once via setImageURI; Glide loads asynchronously.
     */
    fun into(view: ImageView) = view.setImageURI(uri?.let(Uri::parse))

    companion object {
        // Ignores the fragment; Glide binds requests to its lifecycle.
        fun with(fragment: Fragment) = Glide()
    }
}
