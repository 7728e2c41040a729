// Stand-in for the snapshot com.bumptech.glide.i_2.a() hands out: it holds the map it was made from.
package registry

class MapSnapshot(@JvmField val a: Map<String, RegistryEntry>)
