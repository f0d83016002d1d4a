/*
 * Under Robolectric, checks that both getViewModel extensions, the activity one and the imported
 * ComponentCallbacks one, return what Koin defines. It also checks that a qualifier and parameters
 * reach a factory. Koin is stopped after each test.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import app.params.ParametersHolder
import app.params.of
import app.value.ValueFactory
import app.viewmodel2.getViewModel as getViewModelFromCallbacks
import com.calvolia.activities.SplashActivity
import functions.Function0
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import viewmodel.getViewModel

@RunWith(RobolectricTestRunner::class)
class ViewModelResolutionTest {
    /**
     * Keeps the parameters it was built with, so a test can read them back.
     */
    class Probe(val values: List<Any?>) : ViewModel()

    @Before
    fun loopbackBackend() {
        // The view model fetches on creation: keep it on this machine.
        if (System.getProperty("backend.url") == null) System.setProperty("backend.url", "http://127.0.0.1:1/")
    }

    @After
    fun stop() = stopKoin()

    @Test
    fun bothGetViewModelsResolveWhatKoinDefines() {
        // Two screens, so that neither call finds the other's instance in its ViewModelStore
        val splash = Robolectric.buildActivity(SplashActivity::class.java).get()
        val other = Robolectric.buildActivity(SplashActivity::class.java).get()
        // assertSame against Koin's own instance shows both calls get that one shared instance.
        val defined = GlobalContext.get().get<AppDataViewModel>()
        assertSame(defined, splash.getViewModel(AppDataViewModel::class))
        assertSame(defined, other.getViewModelFromCallbacks(other, AppDataViewModel::class, null, null))

        // The qualifier names the definition and the parameters reach it
        loadKoinModules(module { factory(named("probe")) { params -> Probe(params.values.toList()) } })
        // A Function0 is the parameters form the activity extension takes; the other call takes a
        // lambda.
        val parameters = object : Function0<ParametersHolder> {
            override fun invoke() = of("a", 1)
        }
        // The named("probe") factory builds Probe from the params, so the list shows exactly what
        // was passed.
        assertEquals(listOf("a", 1), splash.getViewModel(Probe::class, ValueFactory.ofName("probe"), parameters).values)
        assertEquals(listOf("b"), other.getViewModelFromCallbacks(other, Probe::class, ValueFactory.ofName("probe")) { of("b") }.values)
    }
}
