/*
 * Supplies the calling thread's ThreadLocalRandom wherever d() asks for a Random.
 */
package G8

import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class a_2 : F8.a_2() {
    override fun d(): Random = ThreadLocalRandom.current()
}
