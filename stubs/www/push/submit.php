<?php
// Stand-in for the push server at wx.app-host.example: it answers the posted name.
echo '收到：' . $_POST['name'];
