// Stand-in for the code's obfuscated name of Glide's FitCenter transformation.
package d0

import com.bumptech.glide.load.resource.bitmap.FitCenter

class u_2 : FitCenter()
