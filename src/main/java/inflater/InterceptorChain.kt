/*
 * Runs a list of interceptors in order: b(request) hands the interceptor at index a new chain
 * positioned at index + 1, and throws AssertionError once the index passes the end of the list.
 */
package inflater

import dj.b_2
import dj.c_2
import dj.d_2

class InterceptorChain(
    private val interceptors: List<d_2>,
    private val index: Int,
    private val request: b_2
) : d_2.a_2 {

    public override fun a(): b_2 {
        return request
    }

    override fun b(request: b_2): c_2 {
        if (index >= interceptors.size) throw AssertionError("no interceptors added to the chain")
        val interceptorChain = InterceptorChain(interceptors, index + 1, request)
        val interceptor = interceptors[index]
        return interceptor.intercept(interceptorChain)
    }
}
