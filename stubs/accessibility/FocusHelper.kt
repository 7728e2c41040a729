// Stand-in for an SDK accessibility focus helper: a type only here.
package accessibility

class FocusHelper
