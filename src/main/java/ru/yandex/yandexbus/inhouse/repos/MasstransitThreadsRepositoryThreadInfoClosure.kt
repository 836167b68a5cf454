/*
 * A function object holding a repository and a thread id; calling it requests fetchThreadInfo from
 * that repository's service, only at that moment.
 */
package ru.yandex.yandexbus.inhouse.repos

import com.yandex.mapkit.transport.masstransit.ThreadInfo
import rx.Single

class MasstransitThreadsRepositoryThreadInfoClosure(
    private val repository: MasstransitThreadsRepository,
    private val threadId: String
) : () -> Single<ThreadInfo> {
    override fun invoke(): Single<ThreadInfo> =
        repository.masstransitService.fetchThreadInfo(threadId)
}
