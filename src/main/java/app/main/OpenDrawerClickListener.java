/*
 * Opens MainFragment's start-side drawer, with animation, when the view is clicked.
 */
package app.main;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

public final class OpenDrawerClickListener implements View.OnClickListener {
	public final MainFragment owner;
	
	public OpenDrawerClickListener(MainFragment owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onClick(View view) {
		DrawerLayout objects = this.owner.binding.drawerLayout;
		// 8388611 is Gravity.START
		View drawer = objects.findDrawerWithGravity(8388611);
		// A layout with no start drawer throws an exception naming the gravity rather than
		// ignoring the click.
		if (drawer == null) {
			throw new IllegalArgumentException(android.support.v4.media.c_2.h("No drawer view found with gravity ")
					.append(DrawerLayout.gravityToString(8388611)).toString());
		}
		objects.openDrawer(drawer, true);
	}
}
