/*
 * Receives the adapter position of a tapped gallery item.
 */
package com.uh.rdsp.home.search;

public interface GalleryAdapter$OnItemClickListener {
        public void onItemClick(int position);
}
