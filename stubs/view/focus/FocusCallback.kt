// Stand-in for the focus callback ViewFocusRequester checks for: only whether one is set is read.
package view.focus

interface FocusCallback
