/*
 * Calls onCreateView on request.c() and wraps the resulting view, naming it by its class or, when
 * the view is null, by request.d(); it never passes the chain onward.
 */
package inflater

import dj.c_2
import dj.d_2

class InflateInterceptor : d_2 {

    override fun intercept(chain: d_2.a_2): c_2 {
        val request = chain.a()
        val view = request.c().onCreateView(
            request.e(), request.d(),
            request.b(), request.a()
        )

        val name = if (view != null) view.javaClass.name else request.d()
        return c_2(view, name, request.b(), request.a())
    }
}
