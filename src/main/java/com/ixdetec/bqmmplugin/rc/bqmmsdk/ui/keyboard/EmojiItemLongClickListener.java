/*
 * A long press on a grid item opens the owner's preview popup for that position and starts a drag
 * selection in the grid from the same position.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.ui.keyboard;

import android.view.View;
import android.widget.AdapterView;

import com.ixdetec.bqmmplugin.rc.bqmmsdk.widget.DragSelectGridView;

import java.util.List;

class EmojiItemLongClickListener implements AdapterView.OnItemLongClickListener {
	final EmojiKeyboardView owner;
	final List items;
	final DragSelectGridView menu;
	
	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id)
	{
		owner.showPreviewPopup(view, position, items);
		menu.beginDrag(position);
		// Returning true marks the long press as consumed.
		return true;
	}
		
	EmojiItemLongClickListener(EmojiKeyboardView owner,List items,DragSelectGridView menu)
	{
		this.owner = owner;
		this.items = items;
		this.menu = menu;
	}

}
