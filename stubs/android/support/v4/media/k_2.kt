// Stand-in for an obfuscated job-scheduler internal: a type only here.
package android.support.v4.media

class k_2
