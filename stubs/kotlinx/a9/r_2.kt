// Stand-in for kotlinx.coroutines' internal CompletedExceptionally, under the name the sources use: a failed result whose cause is a.
package a9

class r_2(@JvmField val a: Throwable)
