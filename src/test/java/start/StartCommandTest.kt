package start

import java.io.ByteArrayOutputStream
import java.io.PrintStream
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp")
class StartCommandTest {
    @Test
    fun commandsFromAFilePrintTheHomeScreen() {
        val printed = ByteArrayOutputStream()
        Screen.session(javaClass.getResource("/start/home.txt")!!.readText().reader(), PrintStream(printed, true))
        val home = printed.toString().substringAfter("> show\n").substringBefore("> tap")
        // The home screen: the server's sections and the tabs it grants.
        assertTrue(home, "title_text \"Latest movies\"" in home)
        assertTrue(home, "homeFragment *" in home)
    }
}
