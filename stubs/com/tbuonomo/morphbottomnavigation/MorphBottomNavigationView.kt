// Stand-in for the MorphBottomNavigationView library (not served): Material's BottomNavigationView under its name.
package com.tbuonomo.morphbottomnavigation

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.bottomnavigation.BottomNavigationView

class MorphBottomNavigationView(context: Context, attrs: AttributeSet?) : BottomNavigationView(context, attrs)
