/*
 * Adapts one page of list items, at most four, for an AdapterView. The constructor copies the
 * slice for the requested page. getView inflates the row layout only when no recycled view is
 * given, and caches the title and icon views in a holder stored as the view's tag.
 */
package app.clean.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import model.ListItem
import com.torteren.scan.clean.batman.R

class PageAdapter(allItems: ArrayList<ListItem>, page: Int) : BaseAdapter() {
    private var items: ArrayList<ListItem> = ArrayList()
    private var layoutInflater: LayoutInflater? = null

    init {
        // Page n covers indices 4n until 4n+4. For example, page 2 of 9 items asks for indices 8
        // to 11; only index 8 exists, so that page holds one item.
        val start = page * 4
        val end = start + 4

        // Include page members for the given page range
        for (i in start until end) {
            if (i < allItems.size) {
                items.add(allItems[i])
            }
        }
    }

    override fun getCount(): Int {
        return items.size
    }

    override fun getItem(i: Int): Any {
        return items[i]
    }

    override fun getItemId(i: Int): Long {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var view = convertView
        val viewHolder: ViewHolder
        val item = items[position]
        if (view == null) {
            if (layoutInflater == null)
                layoutInflater =
                    LayoutInflater.from(parent.context);
            view = layoutInflater!!.inflate(R.layout.cm, null)

            viewHolder = ViewHolder()
            viewHolder.title = view.findViewById(R.id.bx) as TextView
            viewHolder.icon = view.findViewById(R.id.bw) as ImageView

            view.tag = viewHolder
        } else {
            // A recycled view carries the holder set when it was first inflated here.
            viewHolder = view.tag as ViewHolder
        }

        //set a item
        viewHolder.title!!.text = item.label
        viewHolder.icon!!.setImageDrawable(item.icon)
        viewHolder.icon!!.setPadding(0, 0, 0, 0)

        return view
    }


    private inner class ViewHolder {
        var title: TextView? = null
        var icon: ImageView? = null

    }
}
