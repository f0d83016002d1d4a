package base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.calvolia.common.ApplicationGlobal

/**
 * Registers every screen with ApplicationGlobal, so error reports start from the newest one and
 * the crash report can finish them all.
 */
abstract class BaseActivity : AppCompatActivity() {
    /**
     * Runs on every onCreate, including recreation after a configuration change, and registers
     * under the class's simple name.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (applicationContext as ApplicationGlobal).addActivityToStack(javaClass.simpleName, this)
    }
}
