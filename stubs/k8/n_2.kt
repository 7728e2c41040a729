// Stand-in for DivKit's data element (obfuscated): a name and its JSON object.
package k8

import org.json.JSONObject

class n_2(private val name: String, private val value: JSONObject)
