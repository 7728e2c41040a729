// Stand-in for an entry of the map com.bumptech.glide.i_2 builds: it is only stored.
package registry

interface RegistryEntry
