/*
 * RecyclerItemClickListener callback whose cancel and item-click handlers both do nothing.
 */
package app.listeners;

import util.RecyclerItemClickListener;

public final class NoOpCallback
implements RecyclerItemClickListener.Callback
{
    @Override
    public void onCancel()
    {

    }

    @Override
    public void onItemClick(int i)
    {

    }
}
