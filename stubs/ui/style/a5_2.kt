// Stand-in for Firebase's library-version extractor (obfuscated): handed to the version component factory.
package ui.style

interface a5_2
