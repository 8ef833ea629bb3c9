// Stand-in for LastAdapter (com.github.nitrico.lastadapter), which Maven Central does not serve:
// a RecyclerView adapter over the caller's list that picks a data-binding layout per item class,
// binds each item to one binding variable and runs the Type's onCreate/onBind/onClick callbacks.
package com.github.nitrico.lastadapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class Holder<B : ViewDataBinding>(val binding: B) : RecyclerView.ViewHolder(binding.root)

/** A row layout with the callbacks for its holders; the setters return the Type so they chain. */
class Type<B : ViewDataBinding>(val layout: Int) {
    internal var createAction: ((Holder<B>) -> Unit)? = null
    internal var bindAction: ((Holder<B>) -> Unit)? = null
    internal var clickAction: ((Holder<B>) -> Unit)? = null

    fun onCreate(action: (Holder<B>) -> Unit): Type<B> = apply { createAction = action }

    fun onBind(action: (Holder<B>) -> Unit): Type<B> = apply { bindAction = action }

    fun onClick(action: (Holder<B>) -> Unit): Type<B> = apply { clickAction = action }
}

/**
 * Shows [list] (kept by reference: changes followed by notifyDataSetChanged are shown); each item
 * is set as binding variable [variable].
 */
class LastAdapter(private val list: List<Any>, private val variable: Int) :
    RecyclerView.Adapter<Holder<ViewDataBinding>>() {

    private val typeByClass = HashMap<Class<*>, Int>()
    private val types = ArrayList<Type<*>>()

    inline fun <reified T : Any> map(layout: Int): LastAdapter =
        map(T::class.java, Type<ViewDataBinding>(layout))

    inline fun <reified T : Any, B : ViewDataBinding> map(layout: Int, noinline type: Type<B>.() -> Unit): LastAdapter =
        map(T::class.java, Type<B>(layout).apply(type))

    inline fun <reified T : Any> map(type: Type<*>): LastAdapter = map(T::class.java, type)

    @PublishedApi
    internal fun map(clazz: Class<*>, type: Type<*>): LastAdapter {
        types.add(type)
        typeByClass[clazz] = types.size - 1
        return this
    }

    infix fun into(recyclerView: RecyclerView): LastAdapter {
        if (recyclerView.layoutManager == null) {
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        }
        recyclerView.adapter = this
        return this
    }

    override fun getItemCount(): Int = list.size

    override fun getItemViewType(position: Int): Int {
        val item = list[position]
        var clazz: Class<*>? = item.javaClass
        while (clazz != null) {
            typeByClass[clazz]?.let { return it }
            clazz = clazz.superclass
        }
        throw IllegalStateException("No layout is mapped for ${item.javaClass.name} at position $position")
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder<ViewDataBinding> {
        val type = types[viewType] as Type<ViewDataBinding>
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context), type.layout, parent, false
        ) ?: throw IllegalStateException(
            "Layout ${parent.resources.getResourceName(type.layout)} is not a data-binding layout"
        )
        val holder = Holder(binding)
        type.clickAction?.let { action ->
            binding.root.setOnClickListener {
                if (holder.adapterPosition != RecyclerView.NO_POSITION) action(holder)
            }
        }
        type.createAction?.invoke(holder)
        return holder
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: Holder<ViewDataBinding>, position: Int) {
        holder.binding.setVariable(variable, list[position])
        holder.binding.executePendingBindings()
        (types[holder.itemViewType] as Type<ViewDataBinding>).bindAction?.invoke(holder)
    }
}
