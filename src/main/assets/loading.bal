# loading: the panel shown over a ticket file while it downloads (ticketmessenger). The code binds
# no view of it.
