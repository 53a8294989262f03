package brisavik.sms.e_dailyassignment.ui.assignment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import brisavik.sms.e_dailyassignment.Resource
import brisavik.sms.e_dailyassignment.data.local.WorkOrderLocal

// Syncs work orders in chunks of 5, each chunk in parallel on the IO dispatcher, awaiting results in order
suspend fun AssignmentViewModel.syncWorkOrderChunks(
    coroutineScope: CoroutineScope,
    listWorkOrder: List<WorkOrderLocal>,
    viewModel: AssignmentViewModel
): List<List<Resource<HashMap<String, String>>>> {
    // Chunks run one after another and each chunk is fully awaited before the next starts, so at
    // most 5 syncs run at once. For example, 12 orders run as 5, 5, 2, and results keep input
    // order.
    return listWorkOrder.chunked(5).map { chunks ->
        chunks.map {
            coroutineScope.async(Dispatchers.IO) {
                viewModel.syncWorkOrderRequest(it)
            }
        }.map { it.await() }
    }
}
